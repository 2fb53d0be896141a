package events;

/**
 * Posted by the makeup gate popup in error mode when it is closed (button or back): the makeup
 * screen closes the gate.
 */
public class GateErrorCloseEvent {
}
