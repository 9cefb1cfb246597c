/*
 * Stateless operation state for finished work, identified only by its label.
 */
package app.work;

import state.OperationState;

public final class Success extends OperationState {

	@Override
	public final String toString() {
		return "SUCCESS";
	}
}
