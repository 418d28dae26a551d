package alma.MonitorArchiver;

/**
 * An object reference to a Controller: its operations plus those of every CORBA object.
 */
public interface Controller extends ControllerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
