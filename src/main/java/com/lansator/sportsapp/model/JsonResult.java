package com.lansator.sportsapp.model;

/** The older {Status, Msg, Data} answer; ABaseModel reads its envelope. */
public class JsonResult extends ABaseModel {
}
