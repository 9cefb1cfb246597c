/*
 * Operation state for a failed operation, holding its cause. toString reads the cause's message,
 * so the cause must not be null.
 */
package app.work;

import state.OperationState;

public final class Failure extends OperationState {

	public final Throwable cause;

	public Failure(Throwable cause) {
		this.cause = cause;
	}

	@Override
	public final String toString() {
		return "FAILURE (" + this.cause.getMessage() + ")";
	}
}
