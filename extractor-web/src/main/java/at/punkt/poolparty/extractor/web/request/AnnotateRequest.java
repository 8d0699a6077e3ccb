/*
 * Carries the input of an annotation call: the document text, its language and URI, plus an
 * optional project, a target graph, result limits and three switches for pulling broader, top and
 * related concepts. The bean is filled through setters or one of its two constructors. Bean
 * Validation rejects it while text, language or documentUri is null.
 */
package at.punkt.poolparty.extractor.web.request;

import at.punkt.commons.ws.doc.annotation.ApiDoc;

import javax.validation.constraints.NotNull;

public class AnnotateRequest {

    @ApiDoc("Text of the document")
    @NotNull(message = "Field text is mandatory")
    private String text;

    @ApiDoc("Language of text (en|de|es|fr|...)")
    @NotNull(message = "Field language is mandatory")
    private String language;

    @ApiDoc("The name of the graph for writing PPX results into virtuoso.")
    private String graphName;

    @ApiDoc("Internal ID of the document")
    @NotNull(message = "Field documentUri is mandatory")
    private String documentUri;

    @ApiDoc("Thesaurus projectId")
    private String projectId;

    /**
     * Boxed Integer starting at 25, so a caller can also set null, which differs both from 0 and
     * from the default; numberOfTerms below behaves the same way.
     */
    @ApiDoc("Number of concepts to return")
    private Integer numberOfConcepts =new Integer(25);

    @ApiDoc("Number of terms to return")
    private Integer numberOfTerms = new Integer(25);

    /**
     * Boxed Boolean with no initial value, so it is null when the caller never sets it, which is
     * not the same as an explicit false; the two flags below work the same way.
     */
    @ApiDoc("Retrieve transitive broader concepts of the extracted concepts.")
    private Boolean transitiveBroaderConcepts;
    
    @ApiDoc("Retrieve transitive broader top concepts of the extracted concepts.")
    private Boolean transitiveBroaderTopConcepts;

    @ApiDoc("Retrieve related concepts of the extracted concepts.")
    private Boolean relatedConcepts;


    public AnnotateRequest() {
    }

    /**
     * Sets only the four core fields; graphName and the three flags stay null and both counts keep
     * 25. The order is projectId, language, documentUri, text, and all four are strings, so
     * swapped arguments still compile.
     */
    public AnnotateRequest(String projectId, String language, String documentUri, String text) {
        this.projectId = projectId;
        this.language = language;
        this.documentUri = documentUri;
        this.text = text;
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

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDocumentUri() {
        return documentUri;
    }

    public void setDocumentUri(String documentUri) {
        this.documentUri = documentUri;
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

    public String getGraphName() {
        return graphName;
    }

    public void setGraphName(String graphName) {
        this.graphName = graphName;
    }

	public Boolean getTransitiveBroaderConcepts() {
		return transitiveBroaderConcepts;
	}

	public void setTransitiveBroaderConcepts(Boolean transitiveBroaderConcepts) {
		this.transitiveBroaderConcepts = transitiveBroaderConcepts;
	}

	public Boolean getTransitiveBroaderTopConcepts() {
		return transitiveBroaderTopConcepts;
	}

	public void setTransitiveBroaderTopConcepts(
			Boolean transitiveBroaderTopConcepts) {
		this.transitiveBroaderTopConcepts = transitiveBroaderTopConcepts;
	}

	public Boolean getRelatedConcepts() {
		return relatedConcepts;
	}

	public void setRelatedConcepts(Boolean relatedConcepts) {
		this.relatedConcepts = relatedConcepts;
	}

	@Override
    public String toString() {
        // Prints the core fields and the two counts; graphName and the three flags do not appear.
        return "AnnotateRequest{" +
                "text='" + text + '\'' +
                ", language='" + language + '\'' +
                ", projectId='" + projectId + '\'' +
                ", documentUri='" + documentUri + '\'' +
                ", numberOfConcepts=" + numberOfConcepts +
                ", numberOfTerms=" + numberOfTerms +
                '}';
    }
}
