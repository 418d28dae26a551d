/*
 * Client-side proxy for a Controller object reference. While the reference is not local, each
 * method builds a request under the wire operation name, writes the string argument, invokes it
 * and decodes the reply. Attribute reads use the `_get_` names found in ControllerPOA's table. A
 * RemarshalException restarts the loop so the ORB can resend the request. An ApplicationException
 * other than the declared registration failure becomes a RuntimeException. For a colocated
 * reference, the call goes straight to the servant obtained from _servant_preinvoke, and
 * _servant_postinvoke runs in a finally block so it is called even when the servant throws.
 */
package alma.MonitorArchiver;

import alma.ACS.ComponentStates;
import alma.ACS.ComponentStatesHelper;
import alma.MonitorErr.CollectorRegistrationFailedEx;
import alma.MonitorErr.CollectorRegistrationFailedExHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class _ControllerStub extends ObjectImpl implements Controller {

	public String name() {
		// The loop ends by returning or throwing, or, after a remarshal, when _is_local has become
		// true; in that last case control falls through to the local path below.
		while (!_is_local()) { // try remote invocation
			InputStream $in = null;
			try {
				OutputStream $out = _request("_get_name", true);
				$in = _invoke($out);
				return $in.read_string();
			}// try
			catch (org.omg.CORBA.portable.RemarshalException e) {
				continue;
			} // catch RemarshalException
			catch (org.omg.CORBA.portable.ApplicationException e) {
				throw new RuntimeException(
						"Unexpected exception " + e.getId());
			} // catch ApplicationException
			finally {
				// Runs on every exit, including the successful return; $in is still null if
				// _invoke itself threw.
				_releaseReply($in);
			} // finally
		} // while

		// Passing _opsClass lets the ORB check that the servant implements ControllerOperations
		// before handing it out; a null result means direct access is not available.
		org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_name",
				_opsClass);
		if (so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}

		ControllerOperations localServant = (ControllerOperations) so.servant;
		String result;
		try {
			result = localServant.name();
		} finally {
			_servant_postinvoke(so);
		}
		return result;
	}

	public void deregisterCollector(String collectorCompName) {
		while (!_is_local()) { // try remote invocation
			InputStream $in = null;
			try {
				OutputStream $out = _request("deregisterCollector", true);
				$out.write_string(collectorCompName);
				$in = _invoke($out);
				// A void operation has no result to decode, but the reply stream is still released
				// by the finally block.
				return;
			}// try
			catch (org.omg.CORBA.portable.RemarshalException e) {
				continue;
			} // catch RemarshalException
			catch (org.omg.CORBA.portable.ApplicationException e) {
				throw new RuntimeException(
						"Unexpected exception " + e.getId());
			} // catch ApplicationException
			finally {
				_releaseReply($in);
			} // finally
		} // while

		org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
				"deregisterCollector", _opsClass);
		if (so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}

		ControllerOperations localServant = (ControllerOperations) so.servant;
		try {
			localServant.deregisterCollector(collectorCompName);
		} finally {
			_servant_postinvoke(so);
		}
	}

	public void registerKnownCollectors(String blobberCompName) {
		while (!_is_local()) { // try remote invocation
			InputStream $in = null;
			try {
				OutputStream $out = _request("registerKnownCollectors", true);
				$out.write_string(blobberCompName);
				$in = _invoke($out);
				return;
			}// try
			catch (org.omg.CORBA.portable.RemarshalException e) {
				continue;
			} // catch RemarshalException
			catch (org.omg.CORBA.portable.ApplicationException e) {
				throw new RuntimeException(
						"Unexpected exception " + e.getId());
			} // catch ApplicationException
			finally {
				_releaseReply($in);
			} // finally
		} // while

		org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
				"registerKnownCollectors", _opsClass);
		if (so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}

		ControllerOperations localServant = (ControllerOperations) so.servant;
		try {
			localServant.registerKnownCollectors(blobberCompName);
		} finally {
			_servant_postinvoke(so);
		}
	} // registerKnownCollectors

	public ComponentStates componentState() {
		while (!_is_local()) { // try remote invocation
			InputStream $in = null;
			try {
				OutputStream $out = _request("_get_componentState", true);
				$in = _invoke($out);
				// Decodes the enum with the same helper that ControllerPOA uses to write it, so
				// both sides agree on the encoding.
				return ComponentStatesHelper.read($in);
			}// try
			catch (org.omg.CORBA.portable.RemarshalException e) {
				continue;
			} // catch RemarshalException
			catch (org.omg.CORBA.portable.ApplicationException e) {
				throw new RuntimeException(
						"Unexpected exception " + e.getId());
			} // catch ApplicationException
			finally {
				_releaseReply($in);
			} // finally
		} // while

		org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
				"_get_componentState", _opsClass);
		if (so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}

		ControllerOperations localServant = (ControllerOperations) so.servant;
		ComponentStates result;
		try {
			result = localServant.componentState();
		} finally {
			_servant_postinvoke(so);
		}
		return result;
	}

	public void registerCollector(String collectorCompName)
			throws CollectorRegistrationFailedEx {
		while (!_is_local()) { // try remote invocation
			InputStream $in = null;
			try {
				OutputStream $out = _request("registerCollector", true);
				$out.write_string(collectorCompName);
				$in = _invoke($out);
				return;
			}// try
			catch (org.omg.CORBA.portable.RemarshalException e) {
				continue;
			} // catch RemarshalException
			catch (org.omg.CORBA.portable.ApplicationException e) {
				// The repository id tells which user exception the server raised. Only the
				// registration-failure id is decoded from the exception stream and rethrown as the
				// typed exception the caller declared; any other id is wrapped in a
				// RuntimeException.
				String id = e.getId();
				if (id.equals("IDL:alma/MonitorErr/CollectorRegistrationFailedEx:1.0"))
					throw CollectorRegistrationFailedExHelper
							.read(e.getInputStream());

				throw new RuntimeException("Unexpected exception "
						+ id);
			} // catch ApplicationException
			finally {
				_releaseReply($in);
			} // finally
		} // while

		org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
				"registerCollector", _opsClass);
		if (so == null) {
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		}

		ControllerOperations localServant = (ControllerOperations) so.servant;
		try {
			localServant.registerCollector(collectorCompName);
		} finally {
			_servant_postinvoke(so);
		}
	} // registerCollector

	// Type-specific CORBA::Object operations
	private String[] ids = { "IDL:alma/MonitorArchiver/Controller:1.0",
			"IDL:alma/ACS/ACSComponent:1.0" };

	/**
	 * Reports the same ids as ControllerPOA._all_interfaces: the Controller type and its
	 * ACSComponent base.
	 */
	public String[] _ids() {
		return ids;
	}

	/**
	 * Passed to _servant_preinvoke on each colocated path as the type the local servant must
	 * implement.
	 */
	public static final Class _opsClass = ControllerOperations.class;
} // class _ControllerStub
