/*
 * Serializable holder for one numbered event, classed as fault, alarm or event by its nested enum.
 */
package com.solrivex.parser.events;

import java.io.Serializable;

public class EventCode implements Serializable {
  public int code;
  public String detail;
  public String name;
  public String message;
  public EventType type;

  public enum EventType {
    Fault,
    Alarm,
    Event
  }
}
