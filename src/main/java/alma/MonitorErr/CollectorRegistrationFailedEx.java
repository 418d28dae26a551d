package alma.MonitorErr;

/**
 * Thrown by registerCollector when a collector can't be registered.
 */
public final class CollectorRegistrationFailedEx extends org.omg.CORBA.UserException
{
	public CollectorRegistrationFailedEx ()
	{
		super (CollectorRegistrationFailedExHelper.id ());
	}
}
