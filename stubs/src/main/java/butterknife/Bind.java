// Stand-in for ButterKnife 7's @Bind (butterknife), absent from the 8.x jars; the binding classes are
// pre-generated, so it only marks fields.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
