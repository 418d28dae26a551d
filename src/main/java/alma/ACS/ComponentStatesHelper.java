/*
 * Sends a state as a CORBA long holding its index and reads it back through from_int, so a
 * received 3 raises BAD_PARAM.
 */
package alma.ACS;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ComponentStatesHelper
{
	public static ComponentStates read (InputStream istream)
	{
		return ComponentStates.from_int (istream.read_long ());
	}

	public static void write (OutputStream ostream, ComponentStates value)
	{
		ostream.write_long (value.value ());
	}
}
