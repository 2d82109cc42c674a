package net.mivorio.dev265111.app247844;

/**
 * Icon load request queued on an IconLoader
 */
final class IconRequest {
	/**
	 * Index into the activity icon array, and the callback that receives the drawable.
	 */
	public int iconId;
	public DrawableCallback callback;
	final IconLoader owner;
	
	IconRequest(final IconLoader host) {
		super();
		
		owner = host;
	}
}
