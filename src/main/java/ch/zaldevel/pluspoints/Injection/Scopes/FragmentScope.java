/*
 * Runtime-retained injection scope; bindings marked with it are held once per component that
 * carries the same annotation.
 */
package ch.zaldevel.pluspoints.Injection.Scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface FragmentScope {

}
