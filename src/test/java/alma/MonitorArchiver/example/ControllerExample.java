/*
 * Starts a server ORB that serves a Collectors object through a tie, reads its IOR into a second
 * ORB, and calls each operation through the narrowed reference while both sides print what
 * happens. Each argument is registered in turn, and a refusal is printed instead of stopping the
 * loop. The first argument is deregistered at the end.
 */
package alma.MonitorArchiver.example;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import alma.ACS.ComponentStates;
import alma.MonitorArchiver.Controller;
import alma.MonitorArchiver.ControllerHelper;
import alma.MonitorArchiver.ControllerOperations;
import alma.MonitorArchiver.ControllerPOATie;
import alma.MonitorErr.CollectorRegistrationFailedEx;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Serves a Controller through a ControllerPOATie and calls each of its operations from a second
 * ORB over IIOP on loopback. The arguments are the collector names to register.
 */
public class ControllerExample
{
	/** The caller's own implementation: it keeps the names of the registered collectors. */
	static class Collectors implements ControllerOperations
	{
		/**
		 * The set is synchronized because the servant's methods run on ORB threads while main
		 * prints it, and the linked set keeps registration order.
		 */
		final Set<String> names = Collections.synchronizedSet(new LinkedHashSet<String>());

		public String name()
		{
			System.out.println("  servant: name");
			return "ExampleController";
		}

		public ComponentStates componentState()
		{
			System.out.println("  servant: componentState");
			return ComponentStates.RUNNING;
		}

		public void registerCollector(String collectorCompName) throws CollectorRegistrationFailedEx
		{
			System.out.println("  servant: registerCollector " + collectorCompName);
			// An empty name or a name already held is refused, so with arguments a, b, a the third
			// call fails.
			if (collectorCompName.isEmpty() || !names.add(collectorCompName))
				throw new CollectorRegistrationFailedEx();
		}

		public void deregisterCollector(String collectorCompName)
		{
			System.out.println("  servant: deregisterCollector " + collectorCompName);
			// Removing a name that was never registered leaves the set unchanged.
			names.remove(collectorCompName);
		}

		public void registerKnownCollectors(String blobberCompName)
		{
			System.out.println("  servant: registerKnownCollectors " + blobberCompName);
		}
	}

	public static void main(String[] args) throws Exception
	{
		ORB serverOrb = ORB.init(new String[0], null);
		POA rootPOA = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
		rootPOA.the_POAManager().activate();
		Collectors collectors = new Collectors();
		String ior = serverOrb.object_to_string(rootPOA.servant_to_reference(new ControllerPOATie(collectors)));
		System.out.println("published " + ior);

		ORB clientOrb = ORB.init(new String[0], null);
		Controller controller = ControllerHelper.narrow(clientOrb.string_to_object(ior));
		System.out.println("name: " + controller.name());
		// Prints the index, so RUNNING shows as 1.
		System.out.println("componentState: " + controller.componentState().value());
		for (String collector : args)
		{
			try
			{
				controller.registerCollector(collector);
				System.out.println("registerCollector " + collector + ": registered");
			}
			catch (CollectorRegistrationFailedEx ex)
			{
				System.out.println("registerCollector " + collector + ": " + ex);
			}
		}
		controller.registerKnownCollectors("blobber");
		System.out.println("registerKnownCollectors blobber: done");
		// The guard keeps args[0] from being read when no names were given.
		if (args.length > 0)
		{
			controller.deregisterCollector(args[0]);
			System.out.println("deregisterCollector " + args[0] + ": done");
		}
		// With arguments a, b, a the set ends as [b], because a is added, then refused as a
		// duplicate, then deregistered.
		System.out.println("collectors held: " + collectors.names);

		clientOrb.shutdown(true);
		clientOrb.destroy();
		serverOrb.shutdown(true);
		serverOrb.destroy();
	}
}
