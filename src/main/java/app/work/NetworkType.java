/*
 * Network conditions a work request can require, from none to specific connection kinds.
 */
package app.work;

public enum NetworkType{
	NOT_REQUIRED ,
	CONNECTED ,
	UNMETERED ,
	NOT_ROAMING ,
	METERED ,
	TEMPORARILY_UNMETERED 
}
