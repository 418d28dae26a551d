/*
 * Serves Recorder servants and a tie from one ORB, calls them through references narrowed in a
 * second ORB, and then checks what each servant recorded. The static ORBs and root POA are set up
 * once before any test and shut down after all of them, so every test shares them.
 */
package alma.MonitorArchiver;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import alma.ACS.ComponentStates;
import alma.MonitorErr.CollectorRegistrationFailedEx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * A server ORB serves each servant on its RootPOA; a client ORB in the same JVM narrows the
 * stringified reference, so every call crosses IIOP on loopback.
 */
public class ControllerTest
{
	private static ORB serverOrb;
	private static ORB clientOrb;
	private static POA rootPOA;

	/** A servant that extends ControllerPOA itself and records the calls it receives. */
	static class Recorder extends ControllerPOA
	{
		final String name;
		final ComponentStates state;
		/**
		 * Each call is logged as its operation word and argument, in arrival order, and the tests
		 * compare whole lists against this log.
		 */
		final List<String> calls = new ArrayList<String>();
		boolean refuse;

		Recorder(String name, ComponentStates state)
		{
			this.name = name;
			this.state = state;
		}

		public String name() { return name; }
		public ComponentStates componentState() { return state; }
		public void deregisterCollector(String c) { calls.add("deregister " + c); }
		public void registerKnownCollectors(String b) { calls.add("known " + b); }

		public void registerCollector(String c) throws CollectorRegistrationFailedEx
		{
			calls.add("register " + c);
			if (refuse)
				throw new CollectorRegistrationFailedEx();
		}
	}

	@BeforeClass
	public static void startOrbs() throws Exception
	{
		serverOrb = ORB.init(new String[0], null);
		rootPOA = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
		// The POA manager starts out holding requests, so until it is activated calls to the
		// servants would not be dispatched.
		rootPOA.the_POAManager().activate();
		clientOrb = ORB.init(new String[0], null);
	}

	@AfterClass
	public static void stopOrbs()
	{
		clientOrb.shutdown(true);
		serverOrb.shutdown(true);
	}

	/** The servant's reference from the server ORB, as the client ORB reads its IOR. */
	private static org.omg.CORBA.Object acrossOrbs(org.omg.PortableServer.Servant servant) throws Exception
	{
		// servant_to_reference activates the servant on the root POA, and stringifying the
		// reference and reading the IOR back gives the client ORB its own proxy.
		return clientOrb.string_to_object(serverOrb.object_to_string(rootPOA.servant_to_reference(servant)));
	}

	private static Controller remote(org.omg.PortableServer.Servant servant) throws Exception
	{
		Controller ref = ControllerHelper.narrow(acrossOrbs(servant));
		// Makes sure the calls are marshalled instead of being short-cut to a servant in the same
		// ORB.
		assertFalse(((ObjectImpl) ref)._is_local());
		return ref;
	}

	@Test
	public void nameAndStateComeBackAsTheServantGaveThem() throws Exception
	{
		Controller a = remote(new Recorder("a", ComponentStates.RUNNING));
		Controller b = remote(new Recorder("b", ComponentStates.STOPPED));
		assertEquals("a", a.name());
		// assertSame holds because reading the state maps the received index back to the shared
		// constant.
		assertSame(ComponentStates.RUNNING, a.componentState());
		assertEquals("b", b.name());
		assertSame(ComponentStates.STOPPED, b.componentState());
	}

	@Test
	public void registerCollectorPassesItsArgumentAndItsException() throws Exception
	{
		Recorder servant = new Recorder("c", ComponentStates.RUNNING);
		Controller ref = remote(servant);
		ref.registerCollector("one");
		// The servant lives in this JVM, so setting its flag makes only the next call refuse.
		servant.refuse = true;
		try
		{
			ref.registerCollector("two");
			fail("no exception");
		}
		catch (CollectorRegistrationFailedEx expected)
		{
		}
		// The refused call is still logged, because registerCollector records the call before it
		// throws.
		assertEquals(List.of("register one", "register two"), servant.calls);
	}

	@Test
	public void deregisterAndRegisterKnownPassTheirArgument() throws Exception
	{
		Recorder servant = new Recorder("c", ComponentStates.RUNNING);
		Controller ref = remote(servant);
		ref.deregisterCollector("one");
		ref.registerKnownCollectors("blobber");
		assertEquals(List.of("deregister one", "known blobber"), servant.calls);
	}

	@Test
	public void tieForwardsToItsDelegateAndUsesItsPOA() throws Exception
	{
		Recorder first = new Recorder("first", ComponentStates.STARTING);
		Recorder second = new Recorder("second", ComponentStates.STOPPED);
		ControllerPOATie tie = new ControllerPOATie(first);
		Controller ref = remote(tie);
		ref.registerKnownCollectors("x");
		assertEquals("first", ref.name());
		// The reference still points at the tie, so swapping the delegate redirects calls made
		// through the existing reference.
		tie._delegate(second);
		assertSame(second, tie._delegate());
		ref.registerKnownCollectors("y");
		assertEquals("second", ref.name());
		assertSame(ComponentStates.STOPPED, ref.componentState());
		assertEquals(List.of("known x"), first.calls);
		assertEquals(List.of("known y"), second.calls);

		// The two-argument tie returns the POA it was given instead of the servant's default.
		POA child = rootPOA.create_POA("child", rootPOA.the_POAManager(), new org.omg.CORBA.Policy[0]);
		assertSame(child, new ControllerPOATie(first, child)._default_POA());
	}

	@Test
	public void referenceFromTheServantsOwnOrbCallsItDirectly()
	{
		Recorder servant = new Recorder("local", ComponentStates.RUNNING);
		// A reference taken from the servant's own ORB reports itself as local.
		Controller ref = servant._this(serverOrb);
		assertTrue(((ObjectImpl) ref)._is_local());
		assertEquals("local", ref.name());
		ref.deregisterCollector("one");
		assertEquals(List.of("deregister one"), servant.calls);
	}

	@Test
	public void unknownOperationAndWrongInterfaceAreRefused() throws Exception
	{
		ObjectImpl ref = (ObjectImpl) remote(new Recorder("c", ComponentStates.RUNNING));
		try
		{
			// shutdown is not a Controller operation, so the server's dispatch is expected to
			// refuse it with BAD_OPERATION.
			ref._invoke(ref._request("shutdown", true));
			fail("no exception");
		}
		catch (BAD_OPERATION expected)
		{
		}
		try
		{
			// This servant claims only another interface id, so _is_a for the Controller id
			// answers false and narrow throws BAD_PARAM.
			ControllerHelper.narrow(acrossOrbs(new org.omg.PortableServer.Servant()
			{
				public String[] _all_interfaces(POA poa, byte[] id)
				{
					return new String[] {"IDL:other/Other:1.0"};
				}
			}));
			fail("no exception");
		}
		catch (BAD_PARAM expected)
		{
		}
	}
}
