/*
 * Holds one phrase found in a text that matched no concept, together with a relevance score and
 * how often it occurs in that text, as a bean that Jackson turns into JSON. Identity rests on the
 * phrase alone: equals and hashCode read only textValue, so score and frequency play no part when
 * terms are compared or placed in hash-based collections.
 */
package at.punkt.poolparty.extractor.web.domain;

import at.punkt.commons.ws.doc.annotation.ApiDoc;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Phrase extracted from a text that does not match any Concepts
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_DEFAULT)
                @ApiDoc("Phrase extracted from a text that does not match any Concepts")
                public class FreeTerm {

                                /**
                                 * The phrase itself, and the only field equals and hashCode look
                                 * at, so two terms with the same text but different scores count
                                 * as the same term.
                                 */
                                @ApiDoc("The term phrase")
                                private String textValue;

                                /**
                                 * Primitive long, so it starts at 0; under NON_DEFAULT inclusion a
                                 * score of 0 matches a no-arg instance and is left out of the
                                 * JSON.
                                 */
                                @ApiDoc("Relevance score")
                                private long score;

                                /**
                                 * Also starts at 0 unless set, and like score it is dropped from
                                 * the JSON while it still holds that value.
                                 */
                                @ApiDoc("Frequency within the document where it was extracted")
                                private int frequencyInDocument;

                                public int getFrequencyInDocument() {
                                                return frequencyInDocument;
                                }

                                public void setFrequencyInDocument(int frequencyInDocument) {
                                                this.frequencyInDocument = frequencyInDocument;
                                }

                              /**
                               * No-arg constructor that Jackson uses to build the bean; the null
                               * text and zero score and frequency it leaves are what NON_DEFAULT
                               * compares against.
                               */
                              public FreeTerm() {
                              }

                              public FreeTerm(String textValue) {
                                                this.textValue = textValue;
                                }

                                /**
                                 * Leaves frequencyInDocument at 0, so it is omitted from the JSON.
                                 */
                                public FreeTerm(String textValue, long score) {
                                                this.score = score;
                                                this.textValue = textValue;
                                }

                                public FreeTerm(String textValue, long score, int frequencyInDocument) {
                                                this.score = score;
                                                this.textValue = textValue;
                                                this.frequencyInDocument = frequencyInDocument;
                                }

                                public long getScore() {
                                                return score;
                                }

                                public void setScore(long score) {
                                                this.score = score;
                                }

                                public String getTextValue() {
                                                return textValue;
                                }

                                public void setTextValue(String textValue) {
                                                this.textValue = textValue;
                                }

                                @Override
                                public String toString() {
                                                return "FreeTerm{" +
                                                                                "textValue=" + textValue +
                                                                                ", score=" + score +
                                                                                '}';
                                }

                                @Override
                                public boolean equals(Object obj) {
                                   // A null argument is never equal.
                                   if (obj == null) {
                                            return false;
                                        }
                                        // Requires an exact class match, so an instance of a
                                        // subclass never equals a plain FreeTerm, even with the
                                        // same text.
                                        if (getClass() != obj.getClass()) {
                                            return false;
                                        }
                                        final FreeTerm other = (FreeTerm) obj;
                                        // Two null texts are equal and a null and a non-null text
                                        // are not; otherwise String.equals decides,
                                        // case-sensitively.
                                        if ((this.textValue == null) ? (other.textValue != null) : !this.textValue.equals(other.textValue)) {
                                            return false;
                                        }
                                        return true;
                                }

                                @Override
                                public int hashCode() {
                                        // Hashes the same single field that equals compares, so
                                        // equal terms hash alike: a null text gives 17*7+0 = 119,
                                        // and the text "a" (hash 97) gives 119+97 = 216.
                                        int hash = 7;
                                        hash = 17 * hash + (this.textValue != null ? this.textValue.hashCode() : 0);
                                        return hash;
                                }
  }
