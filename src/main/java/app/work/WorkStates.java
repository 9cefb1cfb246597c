/*
 * Shared Success and InProgress instances; interface fields are implicitly public, static and
 * final.
 */
package app.work;

public interface WorkStates {

	Success success = new Success();
	InProgress inProgress = new InProgress();
}
