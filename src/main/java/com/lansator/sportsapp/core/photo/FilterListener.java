package com.lansator.sportsapp.core.photo;

public interface FilterListener {
}
