/*
 * Extends ThesaurusConcept with the label that matched a suggestion search; under NON_DEFAULT
 * inclusion, a matchingLabel that is still null is left out of the JSON.
 */
package at.punkt.poolparty.extractor.web.domain;

import at.punkt.commons.ws.doc.annotation.ApiDoc;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include=JsonSerialize.Inclusion.NON_DEFAULT)
	public class SuggestedConcept extends ThesaurusConcept {

		@ApiDoc("The Concept label that has matched the searchString")
		private String matchingLabel;

		public String getMatchingLabel() {
			return matchingLabel;
		}

		public void setMatchingLabel(String matchingLabel) {
			this.matchingLabel = matchingLabel;
		}

	}
