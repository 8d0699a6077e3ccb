/*
 * Pairs the concepts and the free terms found in one document. Both lists are held and returned as
 * given, and stay null until set.
 */
package at.punkt.poolparty.extractor.web.response;

import at.punkt.commons.ws.doc.annotation.ApiDoc;
import at.punkt.poolparty.extractor.web.domain.FreeTerm;
import at.punkt.poolparty.extractor.web.domain.ThesaurusConcept;

import java.util.List;

@ApiDoc("Concepts and free terms extracted from a document")
public class ExtractionResponse {

	@ApiDoc("The extracted concepts")
	private List<ThesaurusConcept> concepts;

	@ApiDoc("The extracted phrases that match no concept")
	private List<FreeTerm> freeTerms;

	public List<ThesaurusConcept> getConcepts() {
		return concepts;
	}

	public void setConcepts(List<ThesaurusConcept> concepts) {
		this.concepts = concepts;
	}

	public List<FreeTerm> getFreeTerms() {
		return freeTerms;
	}

	public void setFreeTerms(List<FreeTerm> freeTerms) {
		this.freeTerms = freeTerms;
	}
}
