/*
 * A bean with a single success flag, which stays false until set.
 */
package at.punkt.poolparty.extractor.web.response;

import at.punkt.commons.ws.doc.annotation.ApiDoc;

@ApiDoc("Whether the request succeeded")
public class BooleanResponse {

	@ApiDoc("True when the request succeeded")
	private boolean success;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
