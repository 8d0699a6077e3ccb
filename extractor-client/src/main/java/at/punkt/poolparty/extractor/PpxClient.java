/*
 * Wraps the Extractor REST API in a Jersey HTTP client whose methods all follow one pattern. Each
 * call builds an endpoint from the base URL, sends a GET or a form-encoded POST that accepts JSON,
 * and binds the JSON reply to a response class. The base URL and the Jersey client are the only
 * shared state. The client is built once per instance, and the base URL is read again on every
 * request. isAlive turns every failure into false, while the other calls let Jersey exceptions
 * reach the caller.
 */
package at.punkt.poolparty.extractor;

import at.punkt.poolparty.extractor.web.domain.Project;
import at.punkt.poolparty.extractor.web.domain.SuggestedConcept;
import at.punkt.poolparty.extractor.web.domain.ThesaurusConcept;
import at.punkt.poolparty.extractor.web.request.ExtractionRequest;
import at.punkt.poolparty.extractor.web.response.BooleanResponse;
import at.punkt.poolparty.extractor.web.response.ExtractionResponse;
import at.punkt.poolparty.extractor.web.response.ProjectResponse;
import at.punkt.poolparty.extractor.web.response.SuggestResponse;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.api.client.filter.HTTPBasicAuthFilter;
import com.sun.jersey.api.representation.Form;

import java.util.List;

import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;

/**
 * A client library for the PoolParty Extractor web service.
 */
public class PpxClient implements ExtractionService {

    /** Logger */
    private static final Logger LOGGER = Logger.getLogger(PpxClient.class);

    /* Available API resources */
    private static final String HEARTBEAT_ENDPOINT = "heartbeat";
    private static final String PROJECTS_ENDPOINT = "projects";
    private static final String CONCEPTS_ENDPOINT = "concepts";
    private static final String SUGGEST_ENDPOINT = "suggest";
    private static final String EXTRACT_ENDPOINT = "extract";

    /**
     * Read on every request through getServiceEndpoint, so a change made by setServiceUrl applies
     * to later calls without rebuilding the client.
     */
    private String serviceUrl; // The URL of the PoolParty Extractor service
    private Client client;

    /** By default, up to 15 concepts are suggested */
    private static final int SUGGEST_CONCEPTS_LIMIT = 15;

    /**
     * Builds the Jersey client here, so the field is ready before the second constructor adds its
     * filter.
     */
    public PpxClient(String serviceUrl) {
        this.serviceUrl = serviceUrl;
        this.client = getClient();
    }

    public PpxClient(String serviceUrl, String username, String password) {
        // Must run first, because the auth filter below is added to the client this call creates.
        this(serviceUrl);

        // The filter stays on the client, so every later request from this instance carries the
        // same Basic credentials.
        this.client.addFilter(new HTTPBasicAuthFilter(username, password));
    }

    /**
     * Catching Exception covers connection errors, non-success HTTP replies and JSON binding
     * failures alike, so a caller gets false in each case and cannot tell them apart.
     */
    public boolean isAlive() {
        try {
            String serviceEndpoint = getServiceEndpoint(HEARTBEAT_ENDPOINT);
            WebResource resource = client.resource(serviceEndpoint);
            BooleanResponse response = resource.accept(MediaType.APPLICATION_JSON_TYPE)
                    .get(BooleanResponse.class);

            return response.isSuccess();
        } catch (Exception ex) {
            LOGGER.warn("Error checking heartbeat", ex);
        }
        return false;
    }

    public List<Project> getProjects() {
        String serviceEndpoint = getServiceEndpoint(PROJECTS_ENDPOINT);

        WebResource resource = client.resource(serviceEndpoint);
        ProjectResponse projectResponse = resource.accept(MediaType.APPLICATION_JSON_TYPE)
                .get(ProjectResponse.class);

        return projectResponse.getProjects();
    }

    public Project getProject(String projectId) {
        String serviceEndpoint = getServiceEndpoint(PROJECTS_ENDPOINT);

        // Adds the ID as an extra path segment, for example projects plus "abc" gives
        // ".../api/projects/abc".
        WebResource resource = client.resource(serviceEndpoint + "/" + projectId);
        return resource.accept(MediaType.APPLICATION_JSON_TYPE)
                .get(Project.class);
    }

    public ThesaurusConcept getConcept(String projectId, String concept, String language) {
        String serviceEndpoint = getServiceEndpoint(CONCEPTS_ENDPOINT);
        WebResource resource = client.resource(serviceEndpoint);

        Form form = new Form();
        form.add("projectId", projectId);
        form.add("concept", concept);
        form.add("language", language);

        // The form is sent as the URL-encoded body, and the JSON reply is bound straight to a
        // ThesaurusConcept.
        return resource.type(MediaType.APPLICATION_FORM_URLENCODED_TYPE)
                .accept(MediaType.APPLICATION_JSON_TYPE)
                .post(ThesaurusConcept.class, form);
    }

    public List<SuggestedConcept> suggestConcepts(String projectId, String language, String query, int numberOfConcepts) {
        String serviceEndpoint = getServiceEndpoint(SUGGEST_ENDPOINT);
        WebResource resource = client.resource(serviceEndpoint);

        Form form = new Form();
        form.add("projectId", projectId);
        // A zero or negative count falls back to the limit of 15; for example -1 sends 15 and 5
        // sends 5.
        form.add("numberOfConcepts", numberOfConcepts > 0 ? numberOfConcepts : SUGGEST_CONCEPTS_LIMIT);
        form.add("searchString", query);
        form.add("language", language);
        form.add("format", "json"); // Request the JSON response format

        SuggestResponse response = resource.type(MediaType.APPLICATION_FORM_URLENCODED_TYPE)
                .accept(MediaType.APPLICATION_JSON_TYPE)
                .post(SuggestResponse.class, form);

        return response.getSuggestedConcepts();
    }


    @Override
    public List<ThesaurusConcept> getConcepts(String project, String language,
                                              String title, String text) {
        // The trace line includes the whole document text, so it can be large.
        LOGGER.trace("Getting concepts: " + project + ", " + language + ", " + title + ", " + text);

        String serviceEndpoint = getServiceEndpoint(EXTRACT_ENDPOINT);
        WebResource resource = client.resource(serviceEndpoint);

        Form form = new Form();
        form.add("projectId", project);
        form.add("language", language);
        form.add("title", title);
        form.add("text", text);
        // This is always sent as 0, whereas extract only sends numberOfTerms when the request sets
        // it.
        form.add("numberOfTerms", 0);

        ExtractionResponse extractionResponse = resource.type(MediaType.APPLICATION_FORM_URLENCODED_TYPE)
                .accept(MediaType.APPLICATION_JSON_TYPE)
                .post(ExtractionResponse.class, form);

        // Only the concept list is returned, and the rest of the ExtractionResponse is dropped.
        return extractionResponse.getConcepts();
    }

    @Override
    public ExtractionResponse extract(ExtractionRequest extractionRequest) {
        LOGGER.trace("Extract: " + extractionRequest);

        String serviceEndpoint = getServiceEndpoint(EXTRACT_ENDPOINT);
        WebResource resource = client.resource(serviceEndpoint);

        Form form = new Form();
        form.add("projectId", extractionRequest.getProjectId());
        form.add("language", extractionRequest.getLanguage());
        // The form's title field carries the request's document ID, not a separate title.
        form.add("title", extractionRequest.getDocumentId());
        form.add("text", extractionRequest.getText());
        form.add("useRelatedConcepts", extractionRequest.isUseRelatedConcepts());
        form.add("useTransitiveBroaders", extractionRequest.isUseTransitiveBroaderConcepts());
        form.add("useTransitiveBroaderTopConcepts", extractionRequest.isUseTransitiveBroaderTopConcepts());

        // A null count is left out of the form entirely rather than sent as an empty value.
        if (extractionRequest.getNumberOfConcepts() != null) {
            form.add("numberOfConcepts", extractionRequest.getNumberOfConcepts());
        }
        if (extractionRequest.getNumberOfTerms() != null) {
            form.add("numberOfTerms", extractionRequest.getNumberOfTerms());
        }

        return resource.type(MediaType.APPLICATION_FORM_URLENCODED_TYPE)
                .accept(MediaType.APPLICATION_JSON_TYPE)
                .post(ExtractionResponse.class, form);
    }

    /**
     * Adds a slash only when one is missing, so "base" and "base/" both give "base/api/extract"
     * for the extract endpoint.
     */
    private String getServiceEndpoint(String service) {
        return serviceUrl + (serviceUrl.endsWith("/") ? "" : "/") + "api/" + service;
    }

    private Client getClient() {
        ClientConfig clientConfig = new DefaultClientConfig();
        // Turns on Jersey's JSON POJO mapping, which lets replies bind to classes such as
        // ProjectResponse and SuggestResponse without custom readers.
        clientConfig.getFeatures().put("com.sun.jersey.api.json.POJOMappingFeature", Boolean.TRUE);

        return Client.create(clientConfig);
    }

    /**
     * No client rebuild is needed, because each request computes its endpoint from this field.
     */
    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    @Override
    public String toString() {
        // The label reads ExtractionClient rather than the class name, and only the base URL is
        // shown, so credentials never appear.
        return "ExtractionClient{" +
                "serviceUrl='" + serviceUrl + '\'' +
                '}';
    }


}
