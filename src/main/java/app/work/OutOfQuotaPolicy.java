/*
 * Two choices for an expedited request that exceeds quota: run it as ordinary work, or drop it.
 */
package app.work;

public enum OutOfQuotaPolicy {
	RUN_AS_NON_EXPEDITED_WORK_REQUEST ,
	DROP_WORK_REQUEST 
}
