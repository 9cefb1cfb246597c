/*
 * Starts a request for a worker class with a random UUID id and a WorkDefinition keyed by that id
 * and the class name. The class name becomes the first tag, and OverwritingInputMerger is the
 * merger.
 */
package app.work;

import androidx.work.OverwritingInputMerger;

import java.util.HashSet;
import java.util.UUID;

public final class WorkRequestBuilder extends BaseRequestBuilder {

	public WorkRequestBuilder(Class cls) {
		this.tags = new HashSet<>();
		this.id = UUID.randomUUID();
		this.spec = new model.WorkDefinition(
			this.id.toString(), cls.getName()
		);

		String workerClassName = cls.getName();
		this.tags.add(workerClassName);

		spec.inputMergerClassName = OverwritingInputMerger.class.getName();
	}
}
