/*
 * Carries one concept as the web API returns it: its URI, its preferred label in one language, a
 * score, and three optional lists of URIs. Getters and setters store and return values as given,
 * with no copying or checks, so changing a returned list changes the concept. SuggestedConcept
 * builds on this class, so both share these fields.
 */
package at.punkt.poolparty.extractor.web.domain;

import at.punkt.commons.ws.doc.annotation.ApiDoc;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A concept of a thesaurus. The concept lists are only filled when the request asks for them, and
 * are left out of the JSON otherwise.
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_DEFAULT)
@ApiDoc("A concept of a thesaurus")
public class ThesaurusConcept {

	@ApiDoc("The URI of the concept")
	private String uri;

	@ApiDoc("The preferred label of the concept in the requested language")
	private String prefLabel;

	@ApiDoc("Relevance score")
	private long score;

	/**
	 * The three lists hold URIs as plain strings, not nested concepts. Resolving one needs a
	 * further lookup such as the client's getConcept.
	 */
	@ApiDoc("URIs of the related concepts")
	private List<String> relatedConcepts;

	@ApiDoc("URIs of the transitive broader concepts")
	private List<String> transitiveBroaderConcepts;

	@ApiDoc("URIs of the transitive broader top concepts")
	private List<String> transitiveBroaderTopConcepts;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getPrefLabel() {
		return prefLabel;
	}

	public void setPrefLabel(String prefLabel) {
		this.prefLabel = prefLabel;
	}

	public long getScore() {
		return score;
	}

	public void setScore(long score) {
		this.score = score;
	}

	public List<String> getRelatedConcepts() {
		return relatedConcepts;
	}

	public void setRelatedConcepts(List<String> relatedConcepts) {
		this.relatedConcepts = relatedConcepts;
	}

	public List<String> getTransitiveBroaderConcepts() {
		return transitiveBroaderConcepts;
	}

	public void setTransitiveBroaderConcepts(List<String> transitiveBroaderConcepts) {
		this.transitiveBroaderConcepts = transitiveBroaderConcepts;
	}

	public List<String> getTransitiveBroaderTopConcepts() {
		return transitiveBroaderTopConcepts;
	}

	public void setTransitiveBroaderTopConcepts(List<String> transitiveBroaderTopConcepts) {
		this.transitiveBroaderTopConcepts = transitiveBroaderTopConcepts;
	}
}
