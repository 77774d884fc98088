package obnemex.comercial;

/** A module of the app that the other modules name only as a field type. */
public class consultacurvacliente {
}
