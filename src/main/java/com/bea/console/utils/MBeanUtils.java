/*
 * Access to the MBeans of this program's MBean server, the platform MBean server.
 */
package com.bea.console.utils;

import java.lang.management.ManagementFactory;

import javax.management.JMException;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanInfo;

public class MBeanUtils {

    /**
     * Throws InstanceNotFoundException for a missing MBean and ClassCastException for one that is
     * not a model MBean.
     */
    public static ModelMBeanInfo getModelMBeanInfo(ObjectName on) throws JMException {
        return (ModelMBeanInfo) ManagementFactory.getPlatformMBeanServer().getMBeanInfo(on);
    }
}
