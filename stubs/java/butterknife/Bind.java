/*
 * Stand-in for ButterKnife 7's field annotation butterknife.Bind (the served ButterKnife 8.8.1 has @BindView instead):
 * the older screens of the first commit mark their view fields with it; their generated X$$ViewBinder classes fill them
 * through ButterKnife.Finder (see ButterKnife.java here).
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    /** The id of the view the field is bound to. */
    int value();
}
