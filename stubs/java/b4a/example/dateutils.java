// Stand-in for the date utilities library module: the app names it only as a field type.
package b4a.example;

/**
 * Declares no members, unlike the B4A DateUtils module, which offers date helpers such as
 * PeriodBetween.
 */
public class dateutils {
}
