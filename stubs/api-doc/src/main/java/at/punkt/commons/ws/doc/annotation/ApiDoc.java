/*
 * Stand-in for the maker's API documentation annotation, which no package registry serves.
 */
package at.punkt.commons.ws.doc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a web API class or field for its documentation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ApiDoc {

    String value();
}
