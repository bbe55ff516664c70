/*
 * Example of the console's property metadata: registers a model MBean whose attribute descriptors
 * carry restart and encrypted fields, looks its properties up in other letter case, then looks up
 * a property of a bean class.
 */
package example;

import java.lang.management.ManagementFactory;

import javax.management.ObjectName;
import javax.management.modelmbean.DescriptorSupport;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfoSupport;
import javax.management.modelmbean.RequiredModelMBean;

import com.bea.console.utils.ConsoleBeanInfo;
import com.bea.console.utils.ConsolePropertyInfo;
import com.bea.console.utils.ConsoleUtils;

/**
 * Builds two attribute descriptors from "name=value" strings and registers them as a
 * RequiredModelMBean on the platform MBean server. It then asks ConsoleUtils for that name's bean
 * info and prints the four flags for three property names, one of which does not exist. Last, it
 * prints the flags of Thread's Daemon property through the class overload.
 */
public class ConsoleBeanInfoExample {

    public static void main(String[] args) throws Exception {
        ObjectName on = new ObjectName("example:Type=Server,Name=ExampleServer");
        ModelMBeanAttributeInfo[] attrs = {
            attribute("ListenPort", "java.lang.Integer", "restart=true"),
            attribute("Password", "java.lang.String", "encrypted=true", "nullable=true")
        };
        // The three nulls give the MBean no constructors, operations or notifications.
        ModelMBeanInfoSupport info = new ModelMBeanInfoSupport("ExampleServer", "An example server", attrs, null, null, null);
        // The platform server rejects a second registration under the same ObjectName, so running
        // main twice in one JVM fails here.
        ManagementFactory.getPlatformMBeanServer().registerMBean(new RequiredModelMBean(info), on);

        ConsoleBeanInfo server = ConsoleUtils.getConsoleBeanInfo(on);
        // ConsoleBeanInfoTest expects lookups to ignore case, so listenport should print
        // restart=true and PASSWORD encrypted=true nullable=true, while NoSuchProperty prints
        // null.
        for (String name : new String[] { "listenport", "PASSWORD", "NoSuchProperty" }) {
            print(on + " " + name, server.getPropertyInfo(name));
        }
        // The class overload is asked about the property that Thread exposes through isDaemon and
        // setDaemon.
        print(Thread.class.getName() + " Daemon", ConsoleUtils.getConsoleBeanInfo(Thread.class).getPropertyInfo("Daemon"));
    }

    private static ModelMBeanAttributeInfo attribute(String name, String type, String... fields) {
        // DescriptorSupport parses each "name=value" string into a field whose value is a string,
        // so restart comes out as "true", which ConsolePropertyInfo accepts as well as
        // Boolean.TRUE.
        DescriptorSupport descriptor = new DescriptorSupport(fields);
        // ModelMBeanAttributeInfo rejects a descriptor whose name field differs from the attribute
        // name or whose descriptorType is not attribute.
        descriptor.setField("name", name);
        descriptor.setField("descriptorType", "attribute");
        // Readable, writable and not an is-getter; the description is just the attribute name.
        return new ModelMBeanAttributeInfo(name, type, name, true, true, false, descriptor);
    }

    private static void print(String property, ConsolePropertyInfo info) {
        System.out.println(property + ": " + (info == null ? "null" : "restart=" + info.isRestart()
            + " redeploy=" + info.isRedeploy() + " encrypted=" + info.isEncrypted() + " nullable=" + info.isNullable()));
    }
}
