/*
 * Pairs one regular expression with the list of strings from the input text that it matched, as a
 * plain bean with accessors and a string form.
 */
package at.punkt.poolparty.extractor.web.domain;

import at.punkt.commons.ws.doc.annotation.ApiDoc;

import java.util.List;

/**
 * A regular expression and its matches.
 */
@ApiDoc("A PoolParty thesaurus project")
public class RegexMatches {

	@ApiDoc("The original pattern used to match")
	private String regexPattern;

	@ApiDoc("tokens from the input text that match the regex pattern")
	private List<String> regexMatches;

	public String getRegexPattern() {
		return regexPattern;
	}

	public void setRegexPattern(String regexPattern) {
		this.regexPattern = regexPattern;
	}

	public List<String> getRegexMatches() {
		return regexMatches;
	}

	/**
	 * Assigns the given list reference directly, so a null list stays null and later changes to
	 * the caller's list show through here.
	 */
	public void setRegexMatches(List<String> regexMatches) {
		this.regexMatches = regexMatches;
	}

	@Override
	public String toString() {
		return "RegexMatches{" +
				"regexPattern='" + regexPattern + '\'' +
				", regexMatches=" + regexMatches +
				'}';
	}
}
