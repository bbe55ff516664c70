/*
 * The console's metadata of one property: whether changing it needs a restart or a redeploy, and
 * whether it is encrypted or nullable. Each flag is the value of the same name in the attribute's
 * descriptor or the property descriptor, true when it is Boolean true or the string "true".
 */
package com.bea.console.utils;

import java.beans.PropertyDescriptor;
import java.util.function.Function;

import javax.management.modelmbean.ModelMBeanAttributeInfo;

public class ConsolePropertyInfo {

    private final boolean restart;
    private final boolean redeploy;
    private final boolean encrypted;
    private final boolean nullable;

    ConsolePropertyInfo(ModelMBeanAttributeInfo attr) {
        this(attr.getDescriptor()::getFieldValue);
    }

    ConsolePropertyInfo(PropertyDescriptor prop) {
        this(prop::getValue);
    }

    private ConsolePropertyInfo(Function<String, Object> values) {
        restart = isTrue(values.apply("restart"));
        redeploy = isTrue(values.apply("redeploy"));
        encrypted = isTrue(values.apply("encrypted"));
        nullable = isTrue(values.apply("nullable"));
    }

    private static boolean isTrue(Object value) {
        return Boolean.TRUE.equals(value) || "true".equals(value);
    }

    public boolean isRestart() {
        return restart;
    }

    public boolean isRedeploy() {
        return redeploy;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isNullable() {
        return nullable;
    }
}
