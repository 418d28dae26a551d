package alma.MonitorArchiver;

import org.omg.CORBA.BAD_PARAM;

public abstract class ControllerHelper
{
	private static String _id = "IDL:alma/MonitorArchiver/Controller:1.0";

	public static String id ()
	{
		return _id;
	}

	/**
	 * A Controller comes back as it is. Any other reference must answer _is_a for this id, and
	 * becomes a stub that shares its delegate.
	 */
	public static Controller narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof Controller)
			return (Controller)obj;
		else if (!obj._is_a (id ()))
			throw new BAD_PARAM ();
		_ControllerStub stub = new _ControllerStub ();
		stub._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
		return stub;
	}
}
