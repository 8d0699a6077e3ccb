/*
 * Wraps the project list in an object, so the list travels as the projects field of the JSON
 * answer rather than as a bare array.
 */
package at.punkt.poolparty.extractor.web.response;

import at.punkt.commons.ws.doc.annotation.ApiDoc;
import at.punkt.poolparty.extractor.web.domain.Project;

import java.util.List;

@ApiDoc("The available thesaurus projects")
public class ProjectResponse {

	@ApiDoc("The projects")
	private List<Project> projects;

	public List<Project> getProjects() {
		return projects;
	}

	public void setProjects(List<Project> projects) {
		this.projects = projects;
	}
}
