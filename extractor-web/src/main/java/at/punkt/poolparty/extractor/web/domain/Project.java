/*
 * Holds one thesaurus project's identifier and title as a plain bean; the ApiDoc texts describe
 * each field for the web API documentation.
 */
package at.punkt.poolparty.extractor.web.domain;

import at.punkt.commons.ws.doc.annotation.ApiDoc;

/**
 * A thesaurus project that the service extracts against.
 */
@ApiDoc("A thesaurus project")
public class Project {

	@ApiDoc("The ID of the project")
	private String id;

	@ApiDoc("The title of the project")
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
