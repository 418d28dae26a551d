/*
 * Lets any ControllerOperations object serve Controller requests without extending the POA class.
 * The dispatcher inherited from ControllerPOA calls the forwarders here, and each one passes the
 * call straight to the held delegate. A POA given at construction replaces the inherited default.
 */
package alma.MonitorArchiver;

import alma.ACS.ComponentStates;
import alma.MonitorErr.CollectorRegistrationFailedEx;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class ControllerPOATie extends ControllerPOA
{
	
	/**
	 * Can be replaced at run time through _delegate(ControllerOperations); while it is null, every
	 * forwarded call fails with NullPointerException.
	 */
	private ControllerOperations _delegate;
	
	private POA _poa;
	public ControllerPOATie(ControllerOperations delegate)
	{
		this._delegate = delegate;
	}
	
	public ControllerPOATie(ControllerOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}
	
	public Controller _this()
	{
		return ControllerHelper.narrow(_this_object());
	}
	
	public Controller _this(ORB orb)
	{
		return ControllerHelper.narrow(_this_object(orb));
	}
	
	public ControllerOperations _delegate ()
	{
		return this._delegate;
	}
	
	public void _delegate(ControllerOperations delegate)
	{
		this._delegate = delegate;
	}
	
	/**
	 * Falls back to the inherited default when the one-argument constructor was used, because _poa
	 * then stays null.
	 */
	public POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	
	public String name()
	{
		return this._delegate.name();
	}
	
	public void deregisterCollector(String collectorCompName)
	    {
			this._delegate.deregisterCollector(collectorCompName);
		} // deregisterCollector
		
		
		public void registerKnownCollectors(String blobberCompName)
		{
			this._delegate.registerKnownCollectors(blobberCompName);
	} // registerKnownCollectors
	
	
	public ComponentStates componentState()
	{
			return this._delegate.componentState();
	} // componentState

		
	/**
	 * CollectorRegistrationFailedEx from the delegate passes through unchanged, so ControllerPOA
	 * can turn it into an exception reply.
	 */
	public void registerCollector(String collectorCompName)
			throws CollectorRegistrationFailedEx
		{
		this._delegate.registerCollector(collectorCompName);
	} // registerCollector

	 
}
