package app.res;

// Resource identifier.
public abstract class ResourceIdsMisc
{
	/**
	 * This non-final static int is read at run time and can be reassigned.
	 */
	public static int idMiscA = 2132148229;

} // endclass ResourceIdsMisc
