/*
 * Each state is one shared instance, stored in a table at its index, so from_int returns the very
 * constant and == can compare states; any index outside 0..2 raises BAD_PARAM.
 */
package alma.ACS;

import org.omg.CORBA.BAD_PARAM;

/**
 * The IDL enum of the states a component passes through. Each value travels as its index.
 */
public class ComponentStates implements org.omg.CORBA.portable.IDLEntity
{
	private int __value;
	private static int __size = 3;
	/**
	 * The table must be created before the constants below, because each constructor stores itself
	 * into it.
	 */
	private static ComponentStates[] __array = new ComponentStates [__size];

	public static final int _STARTING = 0;
	public static final ComponentStates STARTING = new ComponentStates (_STARTING);
	public static final int _RUNNING = 1;
	public static final ComponentStates RUNNING = new ComponentStates (_RUNNING);
	public static final int _STOPPED = 2;
	public static final ComponentStates STOPPED = new ComponentStates (_STOPPED);

	public int value ()
	{
		return __value;
	}

	public static ComponentStates from_int (int value)
	{
		if (value >= 0 && value < __size)
			return __array[value];
		throw new BAD_PARAM ();
	}

	protected ComponentStates (int value)
	{
		__value = value;
		__array[__value] = this;
	}
}
