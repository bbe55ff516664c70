/*
 * Stand-in for the application server's mapper of EL functions; these pages call none.
 */
package weblogic.jsp.internal.jsp;

public class JspFunctionMapper {

    private static final JspFunctionMapper INSTANCE = new JspFunctionMapper();

    public static JspFunctionMapper getInstance() {
        return INSTANCE;
    }
}
