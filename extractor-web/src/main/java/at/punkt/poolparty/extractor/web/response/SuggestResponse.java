/*
 * Wraps the suggested concepts in an object, so they travel as its suggestedConcepts field. The
 * list is held and returned as given, and stays null until set.
 */
package at.punkt.poolparty.extractor.web.response;

import at.punkt.commons.ws.doc.annotation.ApiDoc;
import at.punkt.poolparty.extractor.web.domain.SuggestedConcept;

import java.util.List;

@ApiDoc("Concepts suggested for a search string")
public class SuggestResponse {

	@ApiDoc("The suggested concepts")
	private List<SuggestedConcept> suggestedConcepts;

	public List<SuggestedConcept> getSuggestedConcepts() {
		return suggestedConcepts;
	}

	public void setSuggestedConcepts(List<SuggestedConcept> suggestedConcepts) {
		this.suggestedConcepts = suggestedConcepts;
	}
}
