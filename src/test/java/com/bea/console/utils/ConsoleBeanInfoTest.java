/*
 * Tests that ConsoleUtils.getConsoleBeanInfo reads restart, redeploy, encrypted and nullable from
 * a model MBean's attribute descriptors and from a bean class's BeanInfo. It also checks that
 * property names match in any letter case and that one info is kept per ObjectName. Finally, a
 * missing MBean and one that is not a model MBean must yield no property info.
 */
package com.bea.console.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.management.ManagementFactory;

import javax.management.ObjectName;
import javax.management.modelmbean.DescriptorSupport;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfoSupport;
import javax.management.modelmbean.RequiredModelMBean;

import org.junit.Test;

public class ConsoleBeanInfoTest {

    @Test
    public void readsModelMBeanDescriptorsInAnyCase() throws Exception {
        DescriptorSupport port = new DescriptorSupport("name=ListenPort", "descriptorType=attribute", "restart=true");
        DescriptorSupport password = new DescriptorSupport("name=Password", "descriptorType=attribute");
        // Set as a Boolean rather than parsed from a string, so the Boolean branch of the flag
        // check is covered while ListenPort covers the string one.
        password.setField("encrypted", Boolean.TRUE);
        ModelMBeanAttributeInfo[] attrs = {
            new ModelMBeanAttributeInfo("ListenPort", "java.lang.Integer", "port", true, true, false, port),
            new ModelMBeanAttributeInfo("Password", "java.lang.String", "password", true, true, false, password)
        };
        // The platform server is shared by the whole JVM, so this name must differ from every
        // other registration made in the same run.
        ObjectName on = new ObjectName("test:Type=Server,Name=ModelServer");
        ManagementFactory.getPlatformMBeanServer().registerMBean(
            new RequiredModelMBean(new ModelMBeanInfoSupport("Server", "test", attrs, null, null, null)), on);

        ConsoleBeanInfo info = ConsoleUtils.getConsoleBeanInfo(on);
        // ConsoleUtils keeps infos in a map keyed by ObjectName, so a second request must return
        // the very same instance.
        assertSame(info, ConsoleUtils.getConsoleBeanInfo(on));
        ConsolePropertyInfo listenPort = info.getPropertyInfo("listenport");
        assertTrue(listenPort.isRestart());
        assertFalse(listenPort.isRedeploy() || listenPort.isEncrypted() || listenPort.isNullable());
        ConsolePropertyInfo passwordInfo = info.getPropertyInfo("PASSWORD");
        assertTrue(passwordInfo.isEncrypted());
        assertFalse(passwordInfo.isRestart());
        // An attribute the MBean does not have gives null, not an info with all flags false.
        assertNull(info.getPropertyInfo("NoSuchProperty"));
    }

    @Test
    public void readsBeanClassPropertyDescriptors() {
        // Settings gets the redeploy and nullable values only from SettingsBeanInfo, which the
        // JavaBeans Introspector finds by the class name plus BeanInfo.
        ConsoleBeanInfo info = ConsoleUtils.getConsoleBeanInfo(Settings.class);
        ConsolePropertyInfo name = info.getPropertyInfo("NAME");
        assertTrue(name.isRedeploy());
        assertTrue(name.isNullable());
        assertFalse(name.isRestart() || name.isEncrypted());
    }

    @Test
    public void missingOrNonModelMBeanHasNoProperties() throws Exception {
        // The first name is registered nowhere; the second is the JVM's runtime MXBean, whose info
        // is not a ModelMBeanInfo, so MBeanUtils' cast would fail. Both still return an info whose
        // lookups give null.
        assertNull(ConsoleUtils.getConsoleBeanInfo(new ObjectName("test:Type=Missing")).getPropertyInfo("Name"));
        assertNull(ConsoleUtils.getConsoleBeanInfo(new ObjectName("java.lang:type=Runtime")).getPropertyInfo("Uptime"));
    }

    public static class Settings {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Builds a new descriptor on each call, with redeploy as a Boolean and nullable as a string,
     * so both accepted forms are exercised.
     */
    public static class SettingsBeanInfo extends SimpleBeanInfo {
        public PropertyDescriptor[] getPropertyDescriptors() {
            try {
                PropertyDescriptor name = new PropertyDescriptor("name", Settings.class);
                name.setValue("redeploy", Boolean.TRUE);
                name.setValue("nullable", "true");
                return new PropertyDescriptor[] { name };
            }
            catch (IntrospectionException ex) {
                // IntrospectionException is checked and cannot leave getPropertyDescriptors, so it
                // is rethrown unchecked.
                throw new IllegalStateException(ex);
            }
        }
    }
}
