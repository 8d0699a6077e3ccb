/*
 * Carries the input of an extraction call: the text and its language, which Bean Validation
 * requires to be non-null, plus an optional project and document id and result limits. It also
 * holds switches for concept enrichment, tf-idf scoring, location and person-name finding, regex
 * matching and categorization. All switches are primitive booleans that start false, so a request
 * turns on only what it sets. Values arrive through setters or the two convenience constructors,
 * and toString prints every field.
 */
package at.punkt.poolparty.extractor.web.request;

import at.punkt.commons.ws.doc.annotation.ApiDoc;

import javax.validation.constraints.NotNull;

public class ExtractionRequest {


    @ApiDoc("Text of the document")
    @NotNull(message = "Field text is mandatory")
    private String text;

    @ApiDoc("Language of text (en|de|es|fr|...)")
    @NotNull(message = "Field language is mandatory")
    private String language;

    @ApiDoc("Thesaurus projectId")
    private String projectId;

    @ApiDoc("Internal ID of the document")
    private String documentId;

    /**
     * Primitive boolean, so an unset switch reads false and can never be null; the explicit false
     * matches the type's default, as on the next two fields.
     */
    @ApiDoc("Retrieve transitive broader concepts")
    private boolean useTransitiveBroaderConcepts = false;

    @ApiDoc("Retrieve transitive broader top concepts")
    private boolean useTransitiveBroaderTopConcepts  = false;

    @ApiDoc("Retrieve related concepts")
    private boolean useRelatedConcepts = false;

    /**
     * Both counts start at 25 as boxed Integers, so a caller can also set null, which is distinct
     * from 0.
     */
    @ApiDoc("Number of concepts to return")
    private Integer numberOfConcepts = new Integer(25);

    @ApiDoc("Number of terms to return")
    private Integer numberOfTerms = new Integer(25);

    /**
     * Free-form string; nothing in this class checks its value.
     */
    @ApiDoc("Source of the enrichment")
    private String enrichmentSource;

    /**
     * This switch and each one below default to false without an initializer, as primitive fields
     * do.
     */
    @ApiDoc("Use tfidf scoring")
    private boolean tfidfScoring;

    @ApiDoc("Perform location extraction")
    private boolean locationExtraction;

    @ApiDoc("Find person names")
    private boolean findPersonNames;

    /**
     * Only a file name is held here; the patterns themselves are not part of the request.
     */
    @ApiDoc("File name for regex patterns")
    private String regexFilename;

    @ApiDoc("Use categorization")
    private boolean categorize;

    /**
     * Picks one of two algorithms, going by the ApiDoc text: false means simple scoring and true
     * means PPX boosting. It is stored independently of categorize.
     */
    @ApiDoc("Which categorization scoring algorithm to use, simple scoring or ppx boosting")
    private boolean categorizationWithPpxBoost;

    public ExtractionRequest() {
    }

    /**
     * Leaves projectId and documentId null and every switch false; language comes before text in
     * the argument list.
     */
    public ExtractionRequest(String language, String text) {
        this.language = language;
        this.text = text;
    }

    /**
     * The argument order is projectId, language, documentId, text; all four are strings, so a swap
     * compiles without complaint.
     */
    public ExtractionRequest(String projectId, String language, String documentId, String text) {
        this.projectId = projectId;
        this.language = language;
        this.documentId = documentId;
        this.text = text;
    }

    public String getEnrichmentSource() {
        return enrichmentSource;
    }

    public void setEnrichmentSource(String enrichmentSource) {
        this.enrichmentSource = enrichmentSource;
    }

    public Integer getNumberOfConcepts() {
        return numberOfConcepts;
    }

    public void setNumberOfConcepts(Integer numberOfConcepts) {
        this.numberOfConcepts = numberOfConcepts;
    }

    public Integer getNumberOfTerms() {
        return numberOfTerms;
    }

    public void setNumberOfTerms(Integer numberOfTerms) {
        this.numberOfTerms = numberOfTerms;
    }

    public boolean isUseRelatedConcepts() {
        return useRelatedConcepts;
    }

    public void setUseRelatedConcepts(boolean useRelatedConcepts) {
        this.useRelatedConcepts = useRelatedConcepts;
    }

    public boolean isUseTransitiveBroaderTopConcepts() {
        return useTransitiveBroaderTopConcepts;
    }

    public void setUseTransitiveBroaderTopConcepts(boolean useTransitiveBroaderTopConcepts) {
        this.useTransitiveBroaderTopConcepts = useTransitiveBroaderTopConcepts;
    }

    public boolean isUseTransitiveBroaderConcepts() {
        return useTransitiveBroaderConcepts;
    }

    public void setUseTransitiveBroaderConcepts(boolean useTransitiveBroaderConcepts) {
        this.useTransitiveBroaderConcepts = useTransitiveBroaderConcepts;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isCategorizationWithPpxBoost() {
        return categorizationWithPpxBoost;
    }

    public void setCategorizationWithPpxBoost(boolean categorizationWithPpxBoost) {
        this.categorizationWithPpxBoost = categorizationWithPpxBoost;
    }

    public boolean isCategorize() {
        return categorize;
    }

    public void setCategorize(boolean categorize) {
        this.categorize = categorize;
    }

    public boolean isLocationExtraction() {
        return locationExtraction;
    }

    public void setLocationExtraction(boolean locationExtraction) {
        this.locationExtraction = locationExtraction;
    }

    public boolean isTfidfScoring() {
        return tfidfScoring;
    }

    public void setTfidfScoring(boolean tfidfScoring) {
        this.tfidfScoring = tfidfScoring;
    }

    public boolean isFindPersonNames() {
        return findPersonNames;
    }

    public void setFindPersonNames(boolean findPersonNames) {
        this.findPersonNames = findPersonNames;
    }

    public String getRegexFilename() {
        return regexFilename;
    }

    public void setRegexFilename(String regexFilename) {
        this.regexFilename = regexFilename;
    }

    @Override
    public String toString() {
        // Prints every field including the whole text, so the string grows with the document.
        return "ExtractionRequest{" +
                "text='" + text + '\'' +
                ", language='" + language + '\'' +
                ", projectId='" + projectId + '\'' +
                ", documentId='" + documentId + '\'' +
                ", useTransitiveBroaderConcepts=" + useTransitiveBroaderConcepts +
                ", useTransitiveBroaderTopConcepts=" + useTransitiveBroaderTopConcepts +
                ", useRelatedConcepts=" + useRelatedConcepts +
                ", numberOfConcepts=" + numberOfConcepts +
                ", numberOfTerms=" + numberOfTerms +
                ", enrichmentSource='" + enrichmentSource + '\'' +
                ", tfidfScoring=" + tfidfScoring +
                ", locationExtraction=" + locationExtraction +
                ", findPersonNames=" + findPersonNames +
                ", regexFilename='" + regexFilename + '\'' +
                ", categorize=" + categorize +
                ", categorizationWithPpxBoost=" + categorizationWithPpxBoost +
                '}';
    }
}
