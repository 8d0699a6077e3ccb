/*
 * Holds a concept-suggestion query: the project, the result language and a search fragment, all
 * required to be non-null under Bean Validation, plus paging through offset and numberOfConcepts.
 * The fields are protected, so subclasses can read and write them directly as well as through the
 * accessors.
 */
package at.punkt.poolparty.extractor.web.request;

import at.punkt.commons.ws.doc.annotation.ApiDoc;

import javax.validation.constraints.NotNull;

public class SuggestRequest {

	@ApiDoc("Thesaurus projectId")
	@NotNull(message = "Field projectId is mandatory")
	protected String projectId;

	@ApiDoc("Language of results (en|de|es|fr|...)")
	@NotNull(message = "Field language is mandatory")
	protected String language;

	@ApiDoc("Text fragment to search concepts for")
	@NotNull(message = "Field searchString is mandatory")
	protected String searchString;

	/**
	 * Primitive int, so an unset offset is 0 and can never be null.
	 */
	@ApiDoc("Row offset")
	protected int offset;

	/**
	 * Starts at 10, and as a primitive int it can't be null; nothing here rejects zero or negative
	 * values.
	 */
	@ApiDoc("Number of results (default: 10)")
	protected int numberOfConcepts = 10;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public int getNumberOfConcepts() {
		return numberOfConcepts;
	}

	public void setNumberOfConcepts(int numberOfConcepts) {
		this.numberOfConcepts = numberOfConcepts;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getSearchString() {
		return searchString;
	}

	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

}
