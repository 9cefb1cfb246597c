/*
 * Stateless operation state for work still running, identified only by its label.
 */
package app.work;

import state.OperationState;

public final class InProgress extends OperationState {

	@Override
	public final String toString() {
		return "IN_PROGRESS";
	}
}
