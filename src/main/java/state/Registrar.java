package state;

/** Owner of a registration request. */
public class Registrar {
}
