package alma.MonitorErr;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class CollectorRegistrationFailedExHelper
{
	private static String _id = "IDL:alma/MonitorErr/CollectorRegistrationFailedEx:1.0";

	public static String id ()
	{
		return _id;
	}

	/**
	 * The body starts with the repository id, which the caller has already compared.
	 */
	public static CollectorRegistrationFailedEx read (InputStream istream)
	{
		istream.read_string ();
		return new CollectorRegistrationFailedEx ();
	}

	public static void write (OutputStream ostream, CollectorRegistrationFailedEx value)
	{
		ostream.write_string (id ());
	}
}
