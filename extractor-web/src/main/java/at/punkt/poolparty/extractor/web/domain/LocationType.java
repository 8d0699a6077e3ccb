/*
 * Names the two kinds of place a location can be: a city or a country.
 */
package at.punkt.poolparty.extractor.web.domain;

public enum LocationType {
   City, Country
}
