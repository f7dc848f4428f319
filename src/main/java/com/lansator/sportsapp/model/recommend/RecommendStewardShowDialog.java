package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

public class RecommendStewardShowDialog extends ABaseModel {
}
