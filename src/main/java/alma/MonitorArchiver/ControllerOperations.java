package alma.MonitorArchiver;

import alma.ACS.ComponentStates;
import alma.MonitorErr.CollectorRegistrationFailedEx;

/**
 * The operations of the Controller interface. The servant implements them, directly as a
 * ControllerPOA or through the delegate of a ControllerPOATie.
 */
public interface ControllerOperations
{
	String name ();

	ComponentStates componentState ();

	void registerCollector (String collectorCompName) throws CollectorRegistrationFailedEx;

	void deregisterCollector (String collectorCompName);

	void registerKnownCollectors (String blobberCompName);
}
