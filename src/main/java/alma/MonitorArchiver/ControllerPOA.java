/*
 * Dispatches incoming CORBA requests for the Controller interface to the abstract
 * ControllerOperations methods that a subclass implements. A static table maps each wire operation
 * name, including the `_get_` attribute readers, to a small integer. _invoke looks the name up,
 * reads any string argument from the request stream, creates a reply, calls the matching method,
 * and writes its result or its declared exception into that reply. _all_interfaces reports the
 * repository ids the servant answers to.
 */
package alma.MonitorArchiver;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ControllerPOA extends Servant implements InvokeHandler, ControllerOperations
{
	
	/**
	 * Filled once by the static block below and only read afterwards; the keys must match exactly
	 * the operation names that clients put on the wire.
	 */
	private static final Hashtable operationIndexes = new Hashtable ();
	
	static
	{
		
			operationIndexes.put ("_get_name", new Integer(0));
			operationIndexes.put ("deregisterCollector", new Integer(1));
			operationIndexes.put ("registerKnownCollectors", new Integer(2));
			operationIndexes.put ("_get_componentState", new Integer(3));
			operationIndexes.put ("registerCollector", new Integer(4));
			
	}
	
	// Type strings for this class and its superclasses
	private String[] ids = {"IDL:alma/MonitorArchiver/Controller:1.0", "IDL:alma/ACS/ACSComponent:1.0"};
	public Controller _this() 
	{
		return ControllerHelper.narrow(_this_object());
	}
	
	public Controller _this(ORB orb) 
	{
		return ControllerHelper.narrow(_this_object(orb));
	}
	
	
	
	public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh) throws SystemException
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		Integer opsIndex = (Integer)operationIndexes.get(method);
		// An unknown name, such as a misspelled operation, gets null from the table and is
		// answered with BAD_OPERATION instead of reaching the switch and returning a null reply.
		if (null == opsIndex)
			throw new BAD_OPERATION(method + " not found");
		
		switch (opsIndex.intValue())
		{
		
			case 0: // alma/MonitorArchiver/Controller/_get_name
			{
				_out = rh.createReply();
				_out.write_string(name ());
					break;
			}
			
		
			case 1: // alma/MonitorArchiver/Controller/deregisterCollector
			{
				String collectorCompName = in.read_string();
				_out = rh.createReply();
				deregisterCollector (collectorCompName);
				break;
			}
			
		
			case 2: // alma/MonitorArchiver/Controller/registerKnownCollectors
			{
				String blobberCompName = in.read_string();
				_out = rh.createReply();
				registerKnownCollectors (blobberCompName);
				break;
			}
			
		
			case 3: // alma/MonitorArchiver/Controller/_get_componentState
			{
				_out = rh.createReply();
				// The enum attribute is marshalled through the ACS helper, so it goes out in its
				// CORBA encoding rather than as a Java object.
				alma.ACS.ComponentStatesHelper.write (_out, componentState ());
					break;
			}
			
		
			case 4: // alma/MonitorArchiver/Controller/registerCollector
			{
				// registerCollector is the only operation that declares a user exception; if the
				// implementation throws CollectorRegistrationFailedEx, the normal reply is dropped
				// and an exception reply carrying the marshalled exception is sent instead. Any
				// other exception propagates out of _invoke.
				try
				{
					String collectorCompName = in.read_string();
					_out = rh.createReply();
					registerCollector (collectorCompName);
					break;
				}
				catch(alma.MonitorErr.CollectorRegistrationFailedEx ex)
				{
					_out = rh.createExceptionReply();
					alma.MonitorErr.CollectorRegistrationFailedExHelper.write (_out, ex);
					break;
				}
			}
			
		}
		return _out;
	}
	
	/**
	 * The same two ids are returned whatever POA and object id are passed: the Controller type
	 * first, then its ACSComponent base.
	 */
	public String[] _all_interfaces (POA poa, byte[] objectId)
	{
		return ids;
	}
}
