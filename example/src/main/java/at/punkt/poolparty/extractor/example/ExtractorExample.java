/*
 * Runs the client once from the command line. It checks the heartbeat and prints every project. It
 * then asks for up to five concept suggestions for the first word of the text. Last, it extracts
 * concepts and free terms from the whole text and prints each with its score. Every step is a
 * separate call on the same client.
 */
package at.punkt.poolparty.extractor.example;

import at.punkt.poolparty.extractor.PpxClient;
import at.punkt.poolparty.extractor.web.domain.FreeTerm;
import at.punkt.poolparty.extractor.web.domain.Project;
import at.punkt.poolparty.extractor.web.domain.SuggestedConcept;
import at.punkt.poolparty.extractor.web.domain.ThesaurusConcept;
import at.punkt.poolparty.extractor.web.request.ExtractionRequest;
import at.punkt.poolparty.extractor.web.response.ExtractionResponse;

/**
 * Runs the client once against a service.
 * Arguments: serviceUrl projectId language text [username password].
 */
public class ExtractorExample {

    public static void main(String[] args) {
        // At least four arguments are needed, or the indexing below throws
        // ArrayIndexOutOfBoundsException. Credentials are used only with six or more arguments;
        // with exactly five, the fifth is ignored and the client has no credentials.
        PpxClient client = args.length > 5
                ? new PpxClient(args[0], args[4], args[5]) : new PpxClient(args[0]);
        String projectId = args[1];
        String language = args[2];
        String text = args[3];

        System.out.println("Alive: " + client.isAlive());
        for (Project project : client.getProjects()) {
            System.out.println("Project: " + project.getId() + " - " + project.getTitle());
        }
        // Splits the trimmed text on runs of whitespace, so "  solar power" gives "solar"; an
        // empty text gives an empty first word.
        String firstWord = text.trim().split("\\s+")[0];
        for (SuggestedConcept concept : client.suggestConcepts(projectId, language, firstWord, 5)) {
            System.out.println("Suggested for '" + firstWord + "': " + concept.getPrefLabel() + " <" + concept.getUri() + ">");
        }
        ExtractionResponse response = client.extract(new ExtractionRequest(projectId, language, null, text));
        for (ThesaurusConcept concept : response.getConcepts()) {
            System.out.println("Concept: " + concept.getPrefLabel() + " (score " + concept.getScore() + ")");
        }
        for (FreeTerm term : response.getFreeTerms()) {
            System.out.println("Free term: " + term.getTextValue() + " (score " + term.getScore() + ")");
        }
    }
}
