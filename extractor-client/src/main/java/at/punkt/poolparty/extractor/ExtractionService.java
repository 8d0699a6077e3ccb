package at.punkt.poolparty.extractor;

import at.punkt.poolparty.extractor.web.domain.ThesaurusConcept;
import at.punkt.poolparty.extractor.web.request.ExtractionRequest;
import at.punkt.poolparty.extractor.web.response.ExtractionResponse;

import java.util.List;

/**
 * A service which wraps the PoolParty Extractor web service.
 */
public interface ExtractionService {

    /**
     * Extracts concepts from given text.
     *
     * @param extractionRequest Extraction request.
     * @return Extraction response.
     */
    ExtractionResponse extract(ExtractionRequest extractionRequest);

    /**
     * Extracts concepts from given text.
     *
     * @param project  Project ID
     * @param language Language which is used to identify concepts.
     * @param title    Title of the document.
     * @param text     Full text of the document.
     * @return List of concepts.
     */
    List<ThesaurusConcept> getConcepts(String project, String language,
                                       String title, String text);

}
